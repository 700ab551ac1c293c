/*
 * Extends the game handler with platform queries and two platform codes.
 */
package com.dralerix.melteno.common;

public interface GameBaseHandlerInterface extends GameHandlerInterface{

    int PLATFORM_AMAZON = 1;

    int PLATFORM_ANDROID = 2;

    int getPlatform();

    boolean isAmazon();

    boolean isAndroid();

}

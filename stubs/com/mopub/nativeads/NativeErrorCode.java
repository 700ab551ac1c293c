package com.mopub.nativeads;

/**
 * Stand-in for the MoPub SDK's native error codes (not served here): the one the adapter reports.
 */
public enum NativeErrorCode {
	NATIVE_ADAPTER_CONFIGURATION_ERROR
}

package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's error codes (not served here): those the adapters report.
 */
public enum MoPubErrorCode {
	INTERNAL_ERROR,
	ADAPTER_CONFIGURATION_ERROR,
	NETWORK_INVALID_STATE,
	NETWORK_NO_FILL,
	NO_FILL,
	UNSPECIFIED
}

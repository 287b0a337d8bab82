package com.nd.commplatform;

/**
 * Stand-in for the 91 platform SDK: told when the SDK's init ends.
 */
public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int ndFlag);
}

// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: the SDK's start status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

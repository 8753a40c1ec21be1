// Stand-in for the ads service: it loads and shows no ad.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Stand-in for the suileyoo open SDK's AsyncHttpClient. The project only constructs one (a static
// field in base/help/AsyncImageLoader) and never sends a request through it, so it holds nothing.
package com.android.suileyoo.opensdk.http.asynchttpclient;

public class AsyncHttpClient {

    public AsyncHttpClient() {
    }
}

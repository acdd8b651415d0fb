// Stand-in for the WeChat open SDK's BaseReq.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the SDK's BaseReq holds a transaction field and declares abstract getType and
 * checkArgs.
 */
public abstract class BaseReq {
}

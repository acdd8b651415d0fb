// Stand-in for the Umeng social SDK's SocializeEntity (the share subject passed to listeners).
package com.umeng.socialize.bean;

public class SocializeEntity {
}

/*
 * Integer type codes; TYPE_DEFAULT and TYPE_FIRST share the value 1.
 */
package com.valvavia.coffenet.base.constant;

public class StateConstants {
    public static int TYPE_DEFAULT = 1;
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;

}

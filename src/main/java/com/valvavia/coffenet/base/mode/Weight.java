/*
 * Empty Serializable class with no fields or behaviour.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class Weight implements Serializable {
}

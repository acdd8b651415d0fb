/*
 * Declares an empty final class with no fields or methods.
 */
package com.valvavia.coffenet;

public final class PlaceholderHolder {
}

/*
 * Serializable type with no fields of its own; the fixed serialVersionUID keeps its serialized
 * form stable.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

/**
 * Data of the game player query before binding; passed as an intent extra to the verify screen.
 */
public class BindRole
implements Serializable {
    private static final long serialVersionUID = 1L;
}

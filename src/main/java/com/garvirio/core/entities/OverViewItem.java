package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * Has no fields, so an instance carries only its type when serialized.
 */
public class OverViewItem implements Serializable {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvoza.model.classify;

public class aa {
}

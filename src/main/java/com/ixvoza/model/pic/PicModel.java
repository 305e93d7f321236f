/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvoza.model.pic;

public class PicModel {

}

/*
 * Carries no fields or members, so instances differ only by their type.
 */
package com.ixvoza.app

class GalleryPublishEvent

package com.midevia.guard.bean;

/**
 * A banner entry of the banner list; the app reads none of its fields.
 */
public class BannerBean {
}

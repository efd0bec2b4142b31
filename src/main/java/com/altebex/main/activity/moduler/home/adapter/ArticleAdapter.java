/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.altebex.main.activity.moduler.home.adapter;

public class ArticleAdapter {
}

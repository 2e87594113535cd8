/*
 * Empty class with no fields or methods.
 */
package com.app.model;

public class CustomerProgress {
}

/*
 * Empty base class with no fields or methods.
 */
package com.app.model.form;

public class Form {
}

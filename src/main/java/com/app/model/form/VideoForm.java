/*
 * Subclass of Form that adds nothing, leaving an empty form type.
 */
package com.app.model.form;

public class VideoForm extends Form {
}

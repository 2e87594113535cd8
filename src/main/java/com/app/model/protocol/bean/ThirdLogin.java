/*
 * Adds nothing to BaseProtocol; an instance holds only the inherited fields.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class ThirdLogin extends BaseProtocol {
}

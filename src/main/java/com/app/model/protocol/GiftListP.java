package com.app.model.protocol;

public class GiftListP extends BaseProtocol {
}

package api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

/**
 * Holds a single request: it loads one red packet by id and answers through the callback.
 */
public interface RedPacketApi {

    /**
     * Download red packet by id.
     *
     * @param id the id
     * @param c  the c
     */
    void loadRedPacketById(String id, RequestDataCallback<RedPacket> c);

}

/*
 * View contract that presents Fish items as a dialog, a floating item or a banner list.
 */
package app.view.contract;

import com.app.model.protocol.bean.Fish;

import java.util.List;

public interface FishAdView extends BaseView {
    void onAdDialog(Fish data);
    void onAdFloat(Fish data);
    void onAdBanner(List<Fish> data);
}

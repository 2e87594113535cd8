/*
 * View contract that receives user agreement and privacy content as UserAgreement objects.
 */
package app.view.contract;

import com.app.model.protocol.bean.UserAgreement;

public interface AgreementView extends BaseView{

    void userAgreement(UserAgreement info);
    void privacy(UserAgreement info);
}

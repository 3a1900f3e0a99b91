// Stand-in for the JFT pay SDK (billing service, not rebuilt): answers the pay status, 1 being paid.
package sdk.pay.listener;

public interface PayGetPayStatusListener {

    void onPayStatus(int status);
}

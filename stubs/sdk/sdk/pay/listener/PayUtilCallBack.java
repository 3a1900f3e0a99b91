// Stand-in for the JFT pay SDK (billing service, not rebuilt): told when a pay request fails.
package sdk.pay.listener;

public interface PayUtilCallBack {

    void onPayException(String message);
}

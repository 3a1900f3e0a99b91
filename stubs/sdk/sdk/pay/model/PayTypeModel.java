// Stand-in for the JFT pay SDK (billing service, not rebuilt): one pay type (name, type id, tips).
package sdk.pay.model;

public class PayTypeModel {

    private String name;
    private int typeid;
    private String tips;

    public PayTypeModel(String name, int typeid, String tips) {
        this.name = name;
        this.typeid = typeid;
        this.tips = tips;
    }

    public String getName() {
        return name;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getTips() {
        return tips;
    }
}

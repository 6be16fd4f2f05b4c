package app.ydv.wnd.wintrix.model;

/**
 * Payment settings; esport_commission is a percentage of a challenge's two entry fees.
 */
public class PaymentModel {

    private double esport_commission;

    public double getEsport_commission() {
        return esport_commission;
    }
}

// Plain stand-in for the in-app billing library: there is no store here, so it answers unpaid.
// It owns no product and completes no purchase unless a test's own call gives it one
// (testOwnProduct); nothing in the app calls that.
package anywheresoftware.b4a.inappbilling3;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
    private final LinkedHashMap<String, Prchase> owned = new LinkedHashMap<>();
    private String event;

    public static class Prchase {
        private final String productId;
        private final int purchaseState;

        Prchase(String productId, int purchaseState) {
            this.productId = productId;
            this.purchaseState = purchaseState;
        }

        public String getProductId() {
            return productId;
        }

        /** 0 is purchased. */
        public int getPurchaseState() {
            return purchaseState;
        }
    }

    public void Initialize(BA ba, String eventName, String publicKey) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void setDebugLogging(boolean debugLogging) {
    }

    /** Raises "<event>_ownedproducts(success, Map of product id to Prchase)". */
    public void GetOwnedProducts(BA ba) {
        Map products = new Map();
        products.Initialize();
        for (Prchase p : owned.values()) {
            products.Put(p.getProductId(), p);
        }
        ba.raiseEvent(this, event + "_ownedproducts", true, products);
    }

    /** Raises "<event>_purchasecompleted(success, Prchase)": success only for a product a test gave. */
    public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
        Prchase p = owned.get(productId);
        ba.raiseEvent(this, event + "_purchasecompleted", p != null && p.getPurchaseState() == 0, p);
    }

    /** For tests only. */
    public void testOwnProduct(String productId, int purchaseState) {
        owned.put(productId, new Prchase(productId, purchaseState));
    }
}

package callback;

import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callbacks the screens hand to billing calls when they have nothing to do with a result. */
public final class Callbacks {
    /** An error the screen does not report: it keeps its loading text. */
    public static final Function1<PurchasesError, Unit> ON_ERROR = error -> Unit.INSTANCE;

    private Callbacks() {
    }
}

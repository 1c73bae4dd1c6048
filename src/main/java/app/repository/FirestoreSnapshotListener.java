/*
 * Receives Firestore query snapshots and pushes the converted results into the edition
 * repository's streams, with the type field choosing the stream and model class. Types 0 to 3
 * share one path into the purchase results. Every other value first asks the repository to fetch
 * subscriptions and then feeds the token results. Conversion errors are swallowed, so a failed
 * update emits nothing and leaves the listener in place.
 */
package app.repository;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dortedex.abc.domain.models.CompraEdicionImpresa;
import com.dortedex.abc.domain.models.EdicionImpresa;

import java.util.ArrayList;

public final class FirestoreSnapshotListener implements EventListener {
    public final FirebaseEditionRepository presenter;
    /**
     * Fixed at construction; selects the branch taken in a.
     */
    public final int type;

    public FirestoreSnapshotListener(FirebaseEditionRepository presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * For types 0 to 3, an error, a null snapshot, or a size of zero on snapshot.b.b.a returns
     * without emitting; only a non-empty snapshot reaches onNext.
     */
    public final void a(Object value, FirebaseFirestoreException error) {
        FirebaseEditionRepository presenter = this.presenter;
        QuerySnapshot snapshot = (QuerySnapshot) value;
        switch (this.type) {
            case 0:
                if (error != null || snapshot == null || snapshot.b.b.a.size() <= 0)
                    return;
                try {
                    // An exception from snapshot.c or onNext is dropped, so subscribers never see
                    // an error event.
                    presenter.getPurchaseResults().onNext(snapshot.c(EdicionImpresa.class));
                } catch (Exception ignored) {
                }
                return;

            case 1:
                if (error != null || snapshot == null || snapshot.b.b.a.size() <= 0)
                    return;
                try {
                    presenter.getPurchaseResults().onNext(snapshot.c(EdicionImpresa.class));
                } catch (Exception ignored) {
                }
                return;

            case 2:
                if (error != null || snapshot == null || snapshot.b.b.a.size() <= 0)
                    return;
                try {
                    presenter.getPurchaseResults().onNext(snapshot.c(EdicionImpresa.class));
                } catch (Exception ignored) {
                }
                return;

            case 3:
                if (error != null || snapshot == null || snapshot.b.b.a.size() <= 0)
                    return;
                try {
                    presenter.getPurchaseResults().onNext(snapshot.c(EdicionImpresa.class));
                } catch (Exception ignored) {
                }
                return;

            // fetchSubscriptions runs on every path here, including errors and empty snapshots, so
            // subscriptions are refreshed whatever the query returned.
            default:
                if (error != null) {
                    presenter.fetchSubscriptions();
                    return;
                } else if (snapshot == null || snapshot.b.b.a.size() <= 0) {
                    presenter.fetchSubscriptions();
                    return;
                }
                // Called before emitting, so the refresh starts even if the conversion below
                // fails.
                presenter.fetchSubscriptions();
                try {
                    ArrayList<CompraEdicionImpresa> results = snapshot.c(CompraEdicionImpresa.class);
                    presenter.getTokenResults().onNext(results);
                } catch (Exception ignored) {
                }
        }
    }
}

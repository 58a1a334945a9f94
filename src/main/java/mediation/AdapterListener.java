package mediation;

/** Listener a mediation adapter reports its ad events to. */
public interface AdapterListener {
}

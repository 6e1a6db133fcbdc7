package ui;

/** A screen that hands itself to AdListener, which casts it back by action. */
public interface AdHost {
}

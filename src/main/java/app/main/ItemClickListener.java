package app.main;

/** Marks the screen that owns the drawer rows; a drawer row's click hands itself to it. */
public interface ItemClickListener {
}

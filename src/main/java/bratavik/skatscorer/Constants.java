package bratavik.skatscorer;

/**
 * Implemented by GameActivity, which uses nothing of it.
 */
public interface Constants {
}

package androidx.databinding;

/**
 * Written by an app build, not held by any AAR. Empty: every binding adapter here is static.
 */
public interface DataBindingComponent {
}

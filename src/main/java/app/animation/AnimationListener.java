package app.animation;

/**
 * A value animated over keyframes; app.anim.listener.AnimationListener is the whole of it.
 */
public abstract class AnimationListener<K, A> {
}

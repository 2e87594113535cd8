/*
 * A shape property whose animation is created on demand by createAnimation.
 */
package models;

import app.anim.listener.AnimationListener;

/**
 * A property of a shape given by keyframes; each content that shows it animates it anew.
 */
public interface AnimatableProperty<K, A> {

    AnimationListener<K, A> createAnimation();
}

/*
 * Declares the typed handle for the vaucher_code_keyboard layout. It exposes twenty-two keys as
 * final fields: ten digits, a delete key, a clear key and ten letter keys. It also exposes four
 * container views and one bindable IVaucherPinPadActions that receives key presses. Callers
 * normally get an instance from the static inflate or bind factories, which hand the layout id to
 * ViewDataBinding. The concrete subclass supplies the views and implements setActions, so callers
 * call setActions after inflating for taps to reach their actions object.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions;

public abstract class VaucherPinPadBinding extends ViewDataBinding {
  /**
   * clearButtonCode and digitDeleteButtonCode are image buttons, while every other key is a text
   * button; like every field here, each is assigned once in the constructor and cannot be
   * reassigned.
   */
  @NonNull
  public final AppCompatImageButton clearButtonCode;

  @NonNull
  public final AppCompatButton digit0ButtonCode;

  @NonNull
  public final AppCompatButton digit1ButtonCode;

  @NonNull
  public final AppCompatButton digit2ButtonCode;

  @NonNull
  public final AppCompatButton digit3ButtonCode;

  @NonNull
  public final AppCompatButton digit4ButtonCode;

  @NonNull
  public final AppCompatButton digit5ButtonCode;

  @NonNull
  public final AppCompatButton digit6ButtonCode;

  @NonNull
  public final AppCompatButton digit7ButtonCode;

  @NonNull
  public final AppCompatButton digit8ButtonCode;

  @NonNull
  public final AppCompatButton digit9ButtonCode;

  @NonNull
  public final AppCompatImageButton digitDeleteButtonCode;

  /**
   * The letter keys cover only A, B, C, E, H, K, M, P, T and X; no other letter has a key field in
   * this binding.
   */
  @NonNull
  public final AppCompatButton letterAButton;

  @NonNull
  public final AppCompatButton letterBButton;

  @NonNull
  public final AppCompatButton letterCButton;

  @NonNull
  public final AppCompatButton letterEButton;

  @NonNull
  public final AppCompatButton letterHButton;

  @NonNull
  public final AppCompatButton letterKButton;

  @NonNull
  public final AppCompatButton letterMButton;

  @NonNull
  public final AppCompatButton letterPButton;

  @NonNull
  public final AppCompatButton letterTButton;

  @NonNull
  public final AppCompatButton letterXButton;

  /**
   * These four containers get no click listener in VaucherPinPadBindingImpl; they are exposed only
   * so callers can reach them directly.
   */
  @NonNull
  public final LinearLayoutCompat padLettersHolderFirst;

  @NonNull
  public final LinearLayoutCompat padLettersHolderSecond;

  @NonNull
  public final LinearLayoutCompat padNumbersHolderFirst;

  @NonNull
  public final LinearLayoutCompat padNumbersHolderFirstSecond;

  @Bindable
  protected IVaucherPinPadActions mActions;

  /**
   * Most parameters share the type AppCompatButton, so a caller that passes them out of order
   * still compiles but wires keys to the wrong fields; the subclass must keep this exact order.
   */
  protected VaucherPinPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton clearButtonCode, AppCompatButton digit0ButtonCode,
      AppCompatButton digit1ButtonCode, AppCompatButton digit2ButtonCode,
      AppCompatButton digit3ButtonCode, AppCompatButton digit4ButtonCode,
      AppCompatButton digit5ButtonCode, AppCompatButton digit6ButtonCode,
      AppCompatButton digit7ButtonCode, AppCompatButton digit8ButtonCode,
      AppCompatButton digit9ButtonCode, AppCompatImageButton digitDeleteButtonCode,
      AppCompatButton letterAButton, AppCompatButton letterBButton, AppCompatButton letterCButton,
      AppCompatButton letterEButton, AppCompatButton letterHButton, AppCompatButton letterKButton,
      AppCompatButton letterMButton, AppCompatButton letterPButton, AppCompatButton letterTButton,
      AppCompatButton letterXButton, LinearLayoutCompat padLettersHolderFirst,
      LinearLayoutCompat padLettersHolderSecond, LinearLayoutCompat padNumbersHolderFirst,
      LinearLayoutCompat padNumbersHolderFirstSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButtonCode = clearButtonCode;
    this.digit0ButtonCode = digit0ButtonCode;
    this.digit1ButtonCode = digit1ButtonCode;
    this.digit2ButtonCode = digit2ButtonCode;
    this.digit3ButtonCode = digit3ButtonCode;
    this.digit4ButtonCode = digit4ButtonCode;
    this.digit5ButtonCode = digit5ButtonCode;
    this.digit6ButtonCode = digit6ButtonCode;
    this.digit7ButtonCode = digit7ButtonCode;
    this.digit8ButtonCode = digit8ButtonCode;
    this.digit9ButtonCode = digit9ButtonCode;
    this.digitDeleteButtonCode = digitDeleteButtonCode;
    this.letterAButton = letterAButton;
    this.letterBButton = letterBButton;
    this.letterCButton = letterCButton;
    this.letterEButton = letterEButton;
    this.letterHButton = letterHButton;
    this.letterKButton = letterKButton;
    this.letterMButton = letterMButton;
    this.letterPButton = letterPButton;
    this.letterTButton = letterTButton;
    this.letterXButton = letterXButton;
    this.padLettersHolderFirst = padLettersHolderFirst;
    this.padLettersHolderSecond = padLettersHolderSecond;
    this.padNumbersHolderFirst = padNumbersHolderFirst;
    this.padNumbersHolderFirstSecond = padNumbersHolderFirstSecond;
  }

  /**
   * Implemented by the subclass, which stores the object and marks the binding dirty rather than
   * touching the key views.
   */
  public abstract void setActions(IVaucherPinPadActions actions);

  public IVaucherPinPadActions getActions() {
    return mActions;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static VaucherPinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static VaucherPinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaucherPinPadBinding>inflateInternal(inflater, R.layout.vaucher_code_keyboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static VaucherPinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VaucherPinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaucherPinPadBinding>inflateInternal(inflater, R.layout.vaucher_code_keyboard, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of vaucher_code_keyboard; the
   * cast in the overload below depends on that.
   */
  public static VaucherPinPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaucherPinPadBinding bind(@NonNull View view, @Nullable Object component) {
    return (VaucherPinPadBinding)bind(component, view, R.layout.vaucher_code_keyboard);
  }
}

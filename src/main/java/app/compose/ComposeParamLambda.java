/*
 * Stores the arguments of either a follow-stat call or a vertical pager call and replays them as a
 * Function2 taking a Composer and a changed-flags integer. The two constructors reuse the same
 * fields for different parameters, and invoke casts them back according to switchingField.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.messaging.VerticalPagerKt;

import java.util.List;

import kotlin.Function;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposeParamLambda implements Function2 {

  // Selects which composable the lambda renders: 0 = follow stat, otherwise vertical pager
  public final int switchingField;
  /**
   * Holds the Modifier in mode 0 and the item List in mode 1.
   */
  public final Object subject;
  public final int            number;
  /**
   * Holds the String label in mode 0 and the first Function1 in mode 1; the cast in invoke depends
   * on this.
   */
  public final Object secondary;
  public final float amount;
  public final boolean enabled;
  /**
   * Typed as the general Function so it can hold either the Function0 click handler of mode 0 or
   * the second Function1 of mode 1.
   */
  public final Function callback;
  public final int            changed;
  public final int            defaults;


  public ComposeParamLambda(Modifier modifier, int number, String label, float amount, boolean enabled, Function0 onClick, int changed, int defaults) {
  this.switchingField = 0;


    this.subject = modifier;
    this.number = number;
    this.secondary = label;
    this.amount = amount;
    this.enabled = enabled;
    this.callback = onClick;
    this.changed = changed;
    this.defaults = defaults;
  }


    /**
     * In this mode number is passed after both callbacks, matching VerticalPager's order rather
     * than FollowStat's, where it comes second.
     */
    public ComposeParamLambda(List items, float amount, boolean enabled, Function1 first, Function1 second, int number, int changed, int defaults) {
        this.switchingField = 1;
        this.subject = items;
        this.amount = amount;
        this.enabled = enabled;
        this.secondary = first;
        this.callback = second;
        this.number = number;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchingField) {
            case 0:
                // The changed-flags Integer is auto-unboxed for the call, so a null changedArg
                // would throw NullPointerException; the same holds in the default branch.
                return ProfileFollowStats.FollowStat(
                        (Modifier) this.subject,
                        this.number,
                        (String) this.secondary,
                        this.amount,
                        this.enabled,
                        (Function0) this.callback,
                        this.changed,
                        this.defaults,
                        (Composer) composerArg,
                        (Integer) changedArg
                );

            default:
                return VerticalPagerKt.VerticalPager(
                        (List) this.subject,
                        this.amount,
                        this.enabled,
                        (Function1) this.secondary,
                        (Function1) this.callback,
                        this.number,
                        this.changed,
                        this.defaults,
                        (Composer) composerArg,
                        (Integer) changedArg
                );
        }
    }


}

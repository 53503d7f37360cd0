/*
 * Captures the full argument set of a post-rendering composable so it can be called later with
 * only a composer and a changed value. invoke sends kinds 0 to 2 to the quote-post renderers and
 * any other kind to postContentBodyPublic. Two fields change type with the variant. The first
 * constructor fixes kind 3 and stores a List as content and an He.a_2 as extraHandler. The second
 * takes the kind from the caller and stores a C1.f_2 and an He.k_2. The casts in invoke rely on
 * that pairing, and a mismatch fails only when invoke runs.
 */
package app.timeline.components;

import app.chat.model.AdContext;
import app.feed.items.PostStatusState;

import java.util.List;

public final class ArgBoundFunction implements He.n_2 {
   // selects which composable invoke calls
   public final int kind;
   public final PostStatusState status;
   // a List for the content body, C1.f_2 for the quote variants
   public final Object content;
   public final He.o_2 renderer;
   public final boolean flagA;
   public final boolean flagB;
   public final AdContext adContext;
   public final I0.t_2 modifier;
   public final boolean flagC;
   public final boolean flagD;
   public final He.a_2 action;
   public final He.k_2 handler;
   public final He.n_2 pairHandler;
   public final He.k_2 nextHandler;
   public final te.c_2 extraHandler;
   /**
    * changed, changed1 and defaults are stored as given and forwarded unchanged in every branch;
    * they are separate from the changed value passed to invoke.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Always kind 3, so its List content and He.a_2 extraHandler match the casts in the default
    * branch.
    */
   public ArgBoundFunction(PostStatusState status, List content, He.o_2 renderer, boolean flagA, boolean flagB, AdContext adContext, I0.t_2 modifier, boolean flagC, boolean flagD, He.a_2 action, He.k_2 handler, He.n_2 pairHandler, He.k_2 nextHandler, He.a_2 extraHandler, int changed, int changed1, int defaults) {
      this.kind = 3;
      this.status = status;
      this.content = content;
      this.renderer = renderer;
      this.flagA = flagA;
      this.flagB = flagB;
      this.adContext = adContext;
      this.modifier = modifier;
      this.flagC = flagC;
      this.flagD = flagD;
      this.action = action;
      this.handler = handler;
      this.pairHandler = pairHandler;
      this.nextHandler = nextHandler;
      this.extraHandler = extraHandler;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * Meant for kinds 0 to 2. Passing 3 here would route a C1.f_2 into the List cast in invoke.
    */
   public ArgBoundFunction(PostStatusState status, boolean flagA, boolean flagB, AdContext adContext, He.o_2 renderer, I0.t_2 modifier, C1.f_2 content, boolean flagC, boolean flagD, He.k_2 handler, He.n_2 pairHandler, He.a_2 action, He.k_2 nextHandler, He.k_2 extraHandler, int changed, int changed1, int defaults, int kind) {
      this.kind = kind;
      this.status = status;
      this.flagA = flagA;
      this.flagB = flagB;
      this.adContext = adContext;
      this.renderer = renderer;
      this.modifier = modifier;
      this.content = content;
      this.flagC = flagC;
      this.flagD = flagD;
      this.handler = handler;
      this.pairHandler = pairHandler;
      this.action = action;
      this.nextHandler = nextHandler;
      this.extraHandler = extraHandler;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Object result;
      switch (this.kind) {
         // Kinds 0, 1 and 2 pass identical argument lists and differ only in which renderer is
         // called.
         case 0:
            result = QuotePostKt.renderQuotePostSensitive(
               this.status,
               this.flagA,
               this.flagB,
               this.adContext,
               this.renderer,
               this.modifier,
               (C1.f_2)this.content,
               this.flagC,
               this.flagD,
               this.handler,
               this.pairHandler,
               this.action,
               this.nextHandler,
               (He.k_2)this.extraHandler,
               this.changed,
               this.changed1,
               this.defaults,
               (v0.m_2)composer,
               (Integer)changedArg
            );
            break;
         case 1:
            result = QuotePostKt.renderQuotePostWithAds(
               this.status,
               this.flagA,
               this.flagB,
               this.adContext,
               this.renderer,
               this.modifier,
               (C1.f_2)this.content,
               this.flagC,
               this.flagD,
               this.handler,
               this.pairHandler,
               this.action,
               this.nextHandler,
               (He.k_2)this.extraHandler,
               this.changed,
               this.changed1,
               this.defaults,
               (v0.m_2)composer,
               (Integer)changedArg
            );
            break;
         case 2:
            result = QuotePostKt.renderQuotePost(
               this.status,
               this.flagA,
               this.flagB,
               this.adContext,
               this.renderer,
               this.modifier,
               (C1.f_2)this.content,
               this.flagC,
               this.flagD,
               this.handler,
               this.pairHandler,
               this.action,
               this.nextHandler,
               (He.k_2)this.extraHandler,
               this.changed,
               this.changed1,
               this.defaults,
               (v0.m_2)composer,
               (Integer)changedArg
            );
            break;
         default:
            // Argument order here differs from the quote renderers: content comes second, and
            // action precedes handler and pairHandler. Keep each branch's order tied to its own
            // target.
            result = PostStatusKt.postContentBodyPublic(
               this.status,
               (List)this.content,
               this.renderer,
               this.flagA,
               this.flagB,
               this.adContext,
               this.modifier,
               this.flagC,
               this.flagD,
               this.action,
               this.handler,
               this.pairHandler,
               this.nextHandler,
               (He.a_2)this.extraHandler,
               this.changed,
               this.changed1,
               this.defaults,
               (v0.m_2)composer,
               (Integer)changedArg
            );
      }

      return result;
   }
}

/*
 * Two-argument callback whose index chooses between two kinds of work. Indices 0 through 4 render
 * ComposableSingletons content with a composer and a boxed Integer. Indices 5 and 6, and any other
 * value, apply a String to a CreateProfileViewModelState through CreateProfileViewModel's pronoun,
 * first-name and last-name lambdas.
 */
package app.createprofile;

import He.n_2;

import v0.m_2;

public final class PairInvoker implements n_2 {
    public final int index;

    public PairInvoker(int index) {
        this.index = index;
    }

    @Override // He.n_2
    public final Object invoke(Object first, Object second) {
        // The casts depend on the index: passing a state and a string to an index below 5, or a
        // composer to 5 and above, throws ClassCastException.
        switch (this.index) {
            case 0:
                return ComposableSingletons.titleContent((m_2) first, (Integer) second);
            case 1:
                return ComposableSingletons.subtitleContent((m_2) first, (Integer) second);
            case 2:
                return ComposableSingletons.iconContent((m_2) first, (Integer) second);
            case 3:
                return ComposableSingletons.placeholderContent((m_2) first, (Integer) second);
            case 4:
                return ComposableSingletons.buttonLabelContent((m_2) first, (Integer) second);
            case 5:
                return CreateProfileViewModel.withPronouns$lambda$8((CreateProfileViewModelState) first, (String) second);
            case 6:
                return CreateProfileViewModel.withFirstName$lambda$6((CreateProfileViewModelState) first, (String) second);
            default:
                return CreateProfileViewModel.withLastName$lambda$7((CreateProfileViewModelState) first, (String) second);
        }
    }
}

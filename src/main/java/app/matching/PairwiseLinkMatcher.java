/*
 * Concrete LinkMatcherBase that adds nothing: its constructor passes all six arguments to the base
 * class in the same order.
 */
package app.matching;

import support.LinkMatcherBase;
import descriptors.Container;
import descriptors.Origin;
import descriptors.Kind;
import descriptors.SourceElement;

import metadata.TargetInfo;

public final class PairwiseLinkMatcher extends LinkMatcherBase {
    public PairwiseLinkMatcher(Container prior, Origin session, TargetInfo target, boolean flag, Kind kind, SourceElement source) {
        super(prior, session, target, flag, kind, source);
    }
}

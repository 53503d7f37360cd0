/*
 * Stores a first argument and forwards it, with the invoke argument cast to List, to
 * FeedViewModelMerger.merge for tag 0 or FeedViewModelLoader.load for any other tag.
 */
package app.data.repository;

import He.Function1;

import java.util.List;

public final class ListOrFeedFunction implements Function1 {
    public final int $id;
    /**
     * Despite its name, this holds a b7.d_2 rather than a List whenever the tag is not 0.
     */
    public final Object list;

    public ListOrFeedFunction(Object obj, int i) {
        this.$id = i;
        this.list = obj;
    }

    @Override // He.Function1
    public final Object invoke(Object obj) {
        int i = this.$id;
        Object obj2 = this.list;
        switch (i) {
            case 0:
                return FeedViewModelMerger.merge((List) obj2, (List) obj);
            default:
                return FeedViewModelLoader.load((b7.d_2) obj2, (List) obj);
        }
    }
}

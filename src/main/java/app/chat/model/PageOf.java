/*
 * Immutable pair of a page index and a total page count, compared by both fields.
 */
package app.chat.model;

public final class PageOf {
    public final int page;
    public final int numberOfPages;

    public PageOf(int page, int numberOfPages) {
        this.page = page;
        this.numberOfPages = numberOfPages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageOf)) {
            return false;
        }
        PageOf pageOf = (PageOf) obj;
        if (this.page != pageOf.page) {
            return false;
        }
        return this.numberOfPages == pageOf.numberOfPages;
    }

    @Override
    public final int hashCode() {
        // The hash is page times 31 plus numberOfPages. For example, page 2 of 5 gives 62 + 5 =
        // 67, while page 5 of 2 gives 157, so swapped values rarely collide.
        return Integer.hashCode(this.numberOfPages) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "PageOf(page=" + this.page + ", numberOfPages=" + this.numberOfPages + ")";
    }
}

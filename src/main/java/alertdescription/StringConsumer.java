/*
 * Forwards an ActionResult, together with a stored NavHandler and string, to AlertDescription.
 * Variant 0 calls openUserByNameEntry, and any other variant calls openUserByHandleEntry, each
 * with handler, string and result.
 */
package alertdescription;

import navigation.NavHandler;

import interaction.ResultConsumer;

import interaction.ActionResult;

public final class StringConsumer implements ResultConsumer {
    public final int variant;
    public final NavHandler group;
    public final String text;

    @Override
    public final void accept(ActionResult actionResult) {
        ActionResult result = actionResult;
        switch (this.variant) {
            case 0:
                AlertDescription.openUserByNameEntry(this.group, this.text, result);
                return;
            default:
                AlertDescription.openUserByHandleEntry(this.group, this.text, result);
                return;
        }
    }

    public StringConsumer(NavHandler navHandler, String text, int variant) {
        this.variant = variant;
        this.group = navHandler;
        this.text = text;
    }
}

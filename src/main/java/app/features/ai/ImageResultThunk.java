/*
 * Defers an action on one image result. invoke passes the captured image and owner to
 * TruthAIImagesScreenKt.onImageLinkClick when kind is 0, and to openImage otherwise.
 */
package app.features.ai;

import com.torletor.core.data.models.ai.AIResultImage;

/** Zero-argument lambda over an image result; {@link #kind} selects the action. */
public final class ImageResultThunk implements He.a_2 {

	public final AIResultImage image;
	public final gd.a_2 owner;
	public final int kind;

	public ImageResultThunk(AIResultImage image, gd.a_2 owner) {
		this.kind = 0;
		this.image = image;
		this.owner = owner;
	}

	/**
	 * Takes the same arguments as the other constructor in reverse order, and that order alone
	 * selects kind 1.
	 */
	public ImageResultThunk(gd.a_2 owner, AIResultImage image) {
		this.kind = 1;
		this.owner = owner;
		this.image = image;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return TruthAIImagesScreenKt.onImageLinkClick(image, owner);
			default:
				return TruthAIImagesScreenKt.openImage(image, owner);
		}
	}
}

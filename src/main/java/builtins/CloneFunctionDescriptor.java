/*
 * Each call to h builds a fresh clone function descriptor owned by the class passed to the
 * constructor, with the modality constant OPEN.
 */
package builtins;

import java.util.List;

// Member scope that declares a single open "clone" function on the given class.
public final class CloneFunctionDescriptor extends Lf.h_2 {
    /**
     * Created once and shared by every instance, so all built descriptors carry the same name
     * object.
     */
    public static final Bf.f_2 CLONE_NAME = Bf.f_2.e("clone");

    public CloneFunctionDescriptor(Rf.l storageManager, af.b_2 classDescriptor) {
        super(storageManager, classDescriptor);
    }

    @Override
    public final List h() {
        app.descriptors.K_2 simpleFunctionDescriptor = app.descriptors.K_2.c1(this.b, CLONE_NAME, Xe.c_2.DECLARATION, Xe.Q_2.k);
        af.b_2 classDescriptor = this.b;
        simpleFunctionDescriptor.e1(null, classDescriptor.o0(), ue.t_2.a, ue.t_2.a, ue.t_2.a, If.e_2.e(classDescriptor).e(), Xe.A_2.OPEN, Xe.q_2.c);
        return k0.a_2.y(simpleFunctionDescriptor);
    }
}

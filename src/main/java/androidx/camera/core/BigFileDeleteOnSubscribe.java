package androidx.camera.core;

import com.solroto.clean.ui.main.bean.ThirdLevelEntity;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The app's merged lambdas (not CameraX): the job is picked by kind, and the target must be the
 * type that kind casts to.
 */
public final class BigFileDeleteOnSubscribe implements ObservableOnSubscribe {

    public final Object target;
    public final int kind;

    public BigFileDeleteOnSubscribe(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 7: {
                // The big-file clean (DeleteClickListener): deletes each chosen file
                for (Object file : (List) target) {
                    ((ThirdLevelEntity) file).getFile().delete();
                }
                emitter.onNext("");
                emitter.onComplete();
                break;
            }
            default:
                throw new IllegalStateException("no job for kind " + kind);
        }
    }
}

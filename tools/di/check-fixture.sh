#!/bin/bash
# Checks tools/di/gen-component.py end to end on a small fixture (tools/di/fixture/src: stand-in
# classes in the shapes of the app's factories, modules, members injectors, ViewModel and worker
# modules, plus the project's own TorleTorApplication_HiltComponents and Hilt_* bases copied in):
# writes the component, compiles it with javac and runs it (application injection, entry points,
# worker factory, retained/activity components, ViewModel keys).
# Usage: tools/di/check-fixture.sh [buildDir]   (after `mvn compile -DbuildDir=...`; default target)
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
BUILD=${1:-$ROOT/target}
W=$(mktemp -d)
trap 'rm -rf "$W"' EXIT
cp -r "$ROOT/tools/di/fixture/src" "$W/src"
for f in com/torletor/app/ts/TorleTorApplication_HiltComponents.java com/torletor/app/ts/Hilt_TorleTorApplication.java \
         com/torletor/app/ts/Hilt_TruthActivity.java com/torletor/app/ts/TruthActivity_GeneratedInjector.java \
         com/torletor/app/ts/TorleTorApplication_GeneratedInjector.java \
         com/torletor/app/features/authenticator/AuthenticatorActivity_GeneratedInjector.java \
         com/torletor/app/features/authenticator/AuthenticatorService_GeneratedInjector.java \
         com/torletor/app/features/video/fullscreen/FullscreenVideoActivity_GeneratedInjector.java \
         com/torletor/app/ts/common/push/TruthFirebaseMessagingService_GeneratedInjector.java \
         com/torletor/app/ts/common/push/Hilt_TruthFirebaseMessagingService.java \
         com/torletor/app/navhost/destinations/HiltWrapper_AnalyticsEntryPoint.java \
         app/authenticator/inject/HiltAuthenticatorActivity.java app/authenticator/inject/HiltAuthenticatorService.java \
         app/video/fullscreen/HiltVideoActivityBase.java; do
  mkdir -p "$W/src/$(dirname "$f")"; cp "$ROOT/src/main/java/$f" "$W/src/$f"
done
for w in PrerequisiteWorker ImageCompressionWorker VideoCompressionWorker MediaUploadWorker CreateMediaPlaceholderWorker; do
  d=com/torletor/app/features/timeline/galtanex/workmanager
  cp "$ROOT/src/main/java/$d/${w}_HiltModule.java" "$ROOT/src/main/java/$d/${w}_AssistedFactory.java" "$W/src/$d/"
done
python3 "$ROOT/tools/di/gen-component.py" --all --src "$W/src" \
  --out "$W/src/com/torletor/app/ts/DaggerTorleTorApplication_HiltComponents_SingletonC.java"
(cd "$ROOT" && mvn -B -q -o -ntp dependency:build-classpath -DbuildDir="$BUILD" -Dmdep.outputFile="$W/cp.txt" >/dev/null)
CP="$BUILD/classes:$(cat "$W/cp.txt")"
mkdir -p "$W/out"
javac -proc:none -nowarn -d "$W/out" -cp "$CP" $(find "$W/src" -name '*.java') "$ROOT/tools/di/fixture/Check.java"
java -cp "$W/out:$CP" Check

#!/bin/bash
# Generates R.java for the app, for every R package its code imports and for each library, and the resource apk Robolectric loads.
set -e
t=${1:-target}
app=com.pelmerex.consumer
mkdir -p $t/generated-sources/r $t/classes $t/test-classes
res=(-S src/main/res); pk=(com.reliabletoursandtravels.aniket.consumerapp app res com.melvozo.helpers)
for a in $t/aars/*.aar; do
  d=${a%.aar}
  if [ ! -d $d ]; then
    unzip -qo $a -d $d
    # aapt v1 reads the older values syntax: <id name="x"/> becomes <item type="id" name="x"/>
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g; s#</id>##g' {} +
    [ -d $d/res ] && find $d/res -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo "$OLDPWD/$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  # Kotlin finds a library's top-level functions (core-ktx's View.isVisible) through its META-INF/*.kotlin_module
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo "$OLDPWD/$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app
P

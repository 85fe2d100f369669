#!/bin/bash
# Run by exec-maven-plugin in generate-sources, cwd = project dir. Needs unzip and Debian's aapt.
# target/aars/*.aar      (scope compile+runtime): classes -> target/classes, res -> aapt
# target/aars-test/*.aar (every scope): those not in target/aars: classes -> target/test-classes
set -euo pipefail
T=target; GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $GEN

explode() {  # unzip AAR $1 into ${1%.aar}/, patch its res for aapt v1, unzip its jars into $2
  local a=$1 d=${1%.aar}
  if [ ! $d -nt $a ]; then
    rm -rf $d; unzip -qo $a -d $d
    if [ -d $d/res ]; then
      # aapt v1 knows neither <id name=".."/> nor a format on a redeclared android: attr ...
      find $d/res -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      # ... nor a reference to an id that is declared further down the same file
      find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $2; done
}

res=(); pkgs=()
for a in $T/aars/*.aar; do
  d=${a%.aar}; explode $a $T/classes
  [ -z "$(ls -A $d/res 2>/dev/null)" ] || res+=(-S $d/res)
  # an R class is needed for each library package whose bytecode uses one
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ ! -f $d/classes.jar ] || [ "$(unzip -p $d/classes.jar | grep -ac "${p//.//}/R\\$")" = 0 ] || pkgs+=($p)
done
for a in $T/aars-test/*.aar; do
  [ -f $T/aars/${a##*/} ] || explode $a $T/test-classes
done

extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $GEN --extra-packages $extra "${assets[@]}" \
  -F $T/resources.ap_
echo "aapt: R for com.stone.reader and --extra-packages $extra"

# Robolectric (binary resources) finds this on the test class path
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
